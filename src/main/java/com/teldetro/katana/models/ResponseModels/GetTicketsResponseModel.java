/*
 * Answer to the ticket list request: a success flag and a list of DataBean rows.
 */
package com.teldetro.katana.models.ResponseModels;

import java.util.List;

public class GetTicketsResponseModel {
    private boolean success;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One row as TicketListAdapter reads it: message and createdAt are shown as given, and
     * isExpired picks the closed or open label. The id is not shown on the row; it is what
     * identifies the ticket behind a tapped position.
     */
    public static class DataBean {
        private int id;
        private String message;
        private String createdAt;
        private boolean isExpired;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public boolean isExpired() {
            return isExpired;
        }

        public void setExpired(boolean isExpired) {
            this.isExpired = isExpired;
        }
    }
}
