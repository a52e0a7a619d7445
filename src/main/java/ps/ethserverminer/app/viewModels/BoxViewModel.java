/*
 * All three public calls funnel into load. It subscribes to the Single on an io thread, copies the
 * answered list into a new ArrayList and posts it to one shared LiveData, so whichever request
 * answers last decides what the screen shows. Subscriptions are held in a CompositeDisposable that
 * is cleared in onCleared, which drops answers still pending when the ViewModel ends.
 */
package ps.ethserverminer.app.viewModels;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import ps.ethserverminer.app.JSONPlaceHolderApi;
import ps.ethserverminer.app.NetworkService;
import ps.ethserverminer.app.models.Transaction;
import ps.ethserverminer.app.models.Transactions;

/**
 * The withdraw screen's transactions. Each call runs its request on Schedulers.io() and posts the
 * list the server answers; on an error the list stays as it was.
 */
public class BoxViewModel extends AndroidViewModel {
    private final MutableLiveData<ArrayList<Transaction>> transactions = new MutableLiveData<>();
    private final CompositeDisposable disposables = new CompositeDisposable();

    public BoxViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Starts a new request on every call, even when the LiveData already holds a list. The same
     * LiveData is returned each time, so observers need to attach only once.
     */
    public MutableLiveData<ArrayList<Transaction>> getTranzactionsMutableLiveData(String accountId) {
        load(api().getTransactions(accountId));
        return transactions;
    }

    /** Asks for a payout of count (units of 1e-7 ETH). */
    public void pay(long count, String id) {
        load(api().addTransaction(id, count));
    }

    /** Sets the transaction's status; the server answers the list of its account (id). */
    public void updateTransaction(Transaction transaction, int status, String id) {
        load(api().updateTransaction(transaction.getId(), status));
    }

    private JSONPlaceHolderApi api() {
        return NetworkService.getInstance(getApplication()).getJSONApi();
    }

    private void load(Single<Transactions> request) {
        // postValue rather than setValue, because this callback runs on an io thread, not the main
        // one.
        disposables.add(request.subscribeOn(Schedulers.io()).subscribe(
                answer -> transactions.postValue(new ArrayList<>(answer.getTransactions())),
                error -> Log.e("BoxViewModel", "transactions request failed", error)));
    }

    @Override
    protected void onCleared() {
        disposables.clear();
    }
}
