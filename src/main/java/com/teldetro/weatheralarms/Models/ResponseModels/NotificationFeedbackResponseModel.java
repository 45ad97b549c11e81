/*
 * Declares a response type without fields or methods, so it stores nothing.
 */
package com.teldetro.weatheralarms.Models.ResponseModels;

public class NotificationFeedbackResponseModel {

}
