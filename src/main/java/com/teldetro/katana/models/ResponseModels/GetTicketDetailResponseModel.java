/*
 * Answer to a ticket detail request: a success flag and one DataBean holding the ticket's id,
 * whether it has expired, and its messages in the order the list holds them. The messages use
 * TicketMessagesBean, the same type MessageListAdapter shows, so the list can go straight to that
 * adapter.
 */
package com.teldetro.katana.models.ResponseModels;

import java.util.List;

public class GetTicketDetailResponseModel {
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
        private int id;
        private boolean isExpired;
        private List<TicketMessagesBean> ticketMessages;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public boolean isExpired() {
            return isExpired;
        }

        public void setExpired(boolean isExpired) {
            this.isExpired = isExpired;
        }

        public List<TicketMessagesBean> getTicketMessages() {
            return ticketMessages;
        }

        public void setTicketMessages(List<TicketMessagesBean> ticketMessages) {
            this.ticketMessages = ticketMessages;
        }
    }
}
