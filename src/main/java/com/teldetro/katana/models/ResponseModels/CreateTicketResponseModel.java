/*
 * Holds only the success flag of ticket creation; it reads false until set.
 */
package com.teldetro.katana.models.ResponseModels;

public class CreateTicketResponseModel {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
