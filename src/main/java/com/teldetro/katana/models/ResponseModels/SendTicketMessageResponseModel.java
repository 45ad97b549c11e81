/*
 * Answer to sending a message: a success flag and a DataBean whose only content is the ticket's
 * message list, in the same TicketMessagesBean form as the ticket detail answer, so it can feed
 * MessageListAdapter the same way.
 */
package com.teldetro.katana.models.ResponseModels;

import java.util.List;

public class SendTicketMessageResponseModel {
    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<TicketMessagesBean> ticketMessages;

        public List<TicketMessagesBean> getTicketMessages() {
            return ticketMessages;
        }

        public void setTicketMessages(List<TicketMessagesBean> ticketMessages) {
            this.ticketMessages = ticketMessages;
        }
    }
}
