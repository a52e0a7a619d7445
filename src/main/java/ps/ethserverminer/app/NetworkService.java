/*
 * Builds the Retrofit client from which callers obtain JSONPlaceHolderApi. The base URL is read
 * from private preferences, with a built-in default. Gson parses dates with a fixed pattern, and
 * the RxJava3 adapter allows the Single return types.
 */
package ps.ethserverminer.app;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import hu.akarnokd.rxjava3.retrofit.RxJava3CallAdapterFactory;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkService {

    private Retrofit mRetrofit;

    private static NetworkService mInstance;

    /**
     * Used as both the preferences file name and the key of the stored base URL.
     */
    public final static String SERVER = "SERVER";

    private NetworkService(Context context){

        // Date fields such as Post.TIMER24 must arrive as year-month-day, a space, then 24-hour
        // time; text in another shape fails to parse.
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd' 'HH:mm:ss")
                .create();

        mRetrofit = new Retrofit.Builder()
                .baseUrl(context.getSharedPreferences(SERVER, context.MODE_PRIVATE).getString(SERVER, "https://api-server.example/scripts/"))
                .addConverterFactory(GsonConverterFactory.create(gson)) //Конвертер, необходимый для преобразования JSON'а в объекты
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();

    }

    /**
     * Every call builds a new client and overwrites mInstance, so a changed SERVER preference
     * takes effect on the next call.
     */
    public static NetworkService getInstance(Context context){
        mInstance = new NetworkService(context);
        return mInstance;
    }

    public JSONPlaceHolderApi getJSONApi(){
        return mRetrofit.create(JSONPlaceHolderApi.class);
    }

}
