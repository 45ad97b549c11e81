/*
 * Declares four Retrofit ticket calls. Each is a POST that sends its request model as the body and
 * converts the reply into the matching response model. The methods only build Call objects, and
 * nothing goes over the network until the caller runs execute or enqueue on one.
 */
package com.teldetro.katana.interfaces;

import com.teldetro.katana.models.RequestModels.CreateTicketRequestModel;
import com.teldetro.katana.models.RequestModels.GetTicketDetailRequestModel;
import com.teldetro.katana.models.RequestModels.GetTicketsRequestModel;
import com.teldetro.katana.models.RequestModels.SendTicketMessageRequestModel;
import com.teldetro.katana.models.ResponseModels.CreateTicketResponseModel;
import com.teldetro.katana.models.ResponseModels.GetTicketDetailResponseModel;
import com.teldetro.katana.models.ResponseModels.GetTicketsResponseModel;
import com.teldetro.katana.models.ResponseModels.SendTicketMessageResponseModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiInterface {

    /**
     * A relative path with no leading slash is resolved against the path of the base URL.
     */
    @POST("appd-create-ticket")
    Call<CreateTicketResponseModel> createTicket(@Body CreateTicketRequestModel request);

    @POST("appd-get-tickets")
    Call<GetTicketsResponseModel> getTickets(@Body GetTicketsRequestModel request);

    @POST("appd-get-ticket")
    Call<GetTicketDetailResponseModel> getTicketDetail(@Body GetTicketDetailRequestModel request);

    @POST("appd-create-ticketMessage")
    Call<SendTicketMessageResponseModel> sendTicketMessage(@Body SendTicketMessageRequestModel request);

}
