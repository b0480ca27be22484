package app.login.config;

import android.content.Context;
import android.widget.Checkable;
import android.widget.Toast;

import com.cmic.sso.sdk.auth.LoginClickListener;

import org.json.JSONObject;

import app.base.core.model.ClauseItem;

/**
 * The login button listener of the carrier login page: when the button is tapped while a required
 * clause is not ticked, the page's hint (clauseTitle) tells the user to tick it.
 */
public class LogBtnListener implements LoginClickListener {
    private final LoginPageConfig config;

    public LogBtnListener(LoginPageConfig config) {
        this.config = config;
    }

    @Override
    public void onLoginClickStart(Context context, JSONObject jsonObject) {
        if (config.clauseItems == null) {
            return;
        }
        for (ClauseItem item : config.clauseItems) {
            // A clause shown as a tickable view counts as its current state, otherwise as given.
            boolean checked = item.view instanceof Checkable ? ((Checkable) item.view).isChecked() : item.checked;
            if (item.required && !checked) {
                Toast.makeText(context, config.clauseTitle, Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }

    @Override
    public void onLoginClickComplete(Context context, JSONObject jsonObject) {
    }
}
