/*
 * Retrofit declarations of the server endpoints, all resolved against the base URL chosen in
 * NetworkService. Most writes are form-encoded POSTs keyed by REF_CODE that return a Call<Post>,
 * which does nothing until the caller enqueues or executes it. The transaction endpoints return
 * RxJava Single values, which work only because NetworkService registers the RxJava3 call adapter.
 * The user lookup returns a UserModel.
 */
package ps.ethserverminer.app;

import io.reactivex.rxjava3.core.Single;

import ps.ethserverminer.app.models.Transactions;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface JSONPlaceHolderApi {

    /**
     * Here REF_CODE is an int, while most update methods take it as a String; either way it is
     * sent as form text.
     */
    @POST("eth_server_mining/add.php")
    @FormUrlEncoded
    Call<Post> add(@Field("ID") String id,
                   @Field("REF_CODE") int REF_CODE,
                   @Field("VALUE") long value,
                   @Field("NAME") String name);

    @POST("eth_server_mining/update.php")
    @FormUrlEncoded
    Call<Post> updateReferals(@Field("REF_CODE") String REF_CODE);

    /**
     * Like add and updateBoostLevel, this takes REF_CODE as an int rather than a String.
     */
    @POST("eth_server_mining/update_value.php")
    @FormUrlEncoded
    Call<Post> updateValue(@Field("REF_CODE") int REF_CODE,
                           @Field("VALUE") long value);

    @POST("eth_server_mining/update_entered_code.php")
    @FormUrlEncoded
    Call<Post> updateEnteredCode(@Field("REF_CODE") String REF_CODE,
                                 @Field("ENTERED_CODE") String ENTERED_CODE);

    @POST("eth_server_mining/update_boost_updated.php")
    @FormUrlEncoded
    Call<Post> updateBooster(@Field("REF_CODE") String REF_CODE);

    @POST("eth_server_mining/update_boost6_updated.php")
    @FormUrlEncoded
    Call<Post> updateBooster6(@Field("REF_CODE") String REF_CODE);

    @POST("eth_server_mining/update_boost24_updated.php")
    @FormUrlEncoded
    Call<Post> updateBooster24(@Field("REF_CODE") String REF_CODE);

    @POST("eth_server_mining/update_bonus.php")
    @FormUrlEncoded
    Call<Post> updateBonus(@Field("REF_CODE") String REF_CODE);

    @POST("eth_server_mining/update_email.php")
    @FormUrlEncoded
    Call<Post> updateEmail(@Field("REF_CODE") String REF_CODE,
                           @Field("EMAIL") String EMAIL);

    @POST("eth_server_mining/update_quest.php")
    @FormUrlEncoded
    Call<Post> updateQuest(@Field("REF_CODE") String REF_CODE,
                           @Field("QUEST") String quest);

    @POST("eth_server_mining/update_daily.php")
    @FormUrlEncoded
    Call<Post> updateDaily(@Field("REF_CODE") String REF_CODE);

    @POST("eth_server_mining/update_ten.php")
    @FormUrlEncoded
    Call<Post> updateTen(@Field("REF_CODE") String REF_CODE,
                         @Field("TEN") int TEN);

    @POST("eth_server_mining/update_ref_payed.php")
    @FormUrlEncoded
    Call<Post> updateRefPayed(@Field("REF_CODE") String REF_CODE,
                              @Field("REF_PAYED") int REF_PAYED);


    /**
     * Sends only REF_CODE, like updateDaily, updateBonus and the booster calls, so the request
     * itself carries no amount.
     */
    @POST("eth_server_mining/update_value_ten.php")
    @FormUrlEncoded
    Call<Post> update10(@Field("REF_CODE") String REF_CODE);

    @POST("eth_server_mining/update_boost_level.php")
    @FormUrlEncoded
    Call<Post> updateBoostLevel(@Field("REF_CODE") String REF_CODE,
                                @Field("BONUS_TIMER") int BONUS_TIMER,
                                @Field("POWER") int POWER);

    /**
     * Query parameters are appended to the URL, and Retrofit omits any whose argument is null.
     */
    @GET("eth_server_mining/get_user_updated_v2.php")
    Call<UserModel> getReferals(@Query("REF_CODE") String REF_CODE,
                                @Query("ID") String ID,
                                @Query("NAME") String NAME);

    /**
     * The wire names come from the annotations, not the Java names: the REF_CODE argument is sent
     * as ID and MONEY as VALUE.
     */
    @POST("eth_server_mining/add_transaction.php")
    @FormUrlEncoded
    Single<Transactions> addTransaction(@Field("ID") String REF_CODE,
                                        @Field("VALUE") long MONEY);

    /**
     * Both updateTransaction overloads take a transaction id, and the type of the second argument
     * picks the endpoint: a String goes out as MESSAGE, an int as STATUS.
     */
    @POST("eth_server_mining/update_value_tranzaction_appelation.php")
    @FormUrlEncoded
    Single<Transactions> updateTransaction(@Field("TRANZACTION_ID") int TRANZACTION_ID,
                                           @Field("MESSAGE")String MESSAGE);

    @GET("eth_server_mining/get_transactions.php")
    Single<Transactions> getTransactions(@Query("ID") String ID);

    @POST("eth_server_mining/update_value_tranzaction.php")
    @FormUrlEncoded
    Single<Transactions> updateTransaction(@Field("TRANZACTION_ID") int TRANZACTION_ID,
                                           @Field("STATUS")int STATUS);

    /**
     * With Call<Void> the response body is discarded, so only the HTTP status tells the caller
     * anything.
     */
    @GET("ping.php")
    Call<Void> ping();
}
