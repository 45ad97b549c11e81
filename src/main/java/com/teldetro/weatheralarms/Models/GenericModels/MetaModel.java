/*
 * Status block that responses carry as meta: a status code and an error message. The code may be
 * unset, so write "200".equals(code); a null code then gives false instead of a
 * NullPointerException.
 */
package com.teldetro.weatheralarms.Models.GenericModels;

/**
 * httpStatusCode is text: callers compare it with "200".
 */
public class MetaModel {
    private String httpStatusCode;
    private String errorMessage;

    public String getHttpStatusCode() {
        return httpStatusCode;
    }

    public void setHttpStatusCode(String httpStatusCode) {
        this.httpStatusCode = httpStatusCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
