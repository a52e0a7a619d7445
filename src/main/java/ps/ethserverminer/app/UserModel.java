/*
 * Gson model that maps the JSON array under key "bitcoinmininglite" to a list of Post objects.
 * @Expose keeps the field when Gson excludes unannotated fields.
 */
package ps.ethserverminer.app;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserModel {

    @SerializedName("bitcoinmininglite")
    @Expose
    private List<Post> insertUsers = null;

    public UserModel(List<Post> insertUsers) {
        this.insertUsers = insertUsers;
    }

    public List<Post> getInsertUsers() {
        return insertUsers;
    }

    public void setInsertUsers(List<Post> insertUsers) {
        this.insertUsers = insertUsers;
    }
}
