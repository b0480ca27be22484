/*
 * Checks that LoginPageConfig.Builder copies its fields into the carrier SDK's
 * AuthThemeConfig.Builder. Fields set on the builder pass through, and fields left unset keep the
 * defaults asserted here. The second test checks that LogBtnListener blocks login while the
 * required clause is unticked, showing clauseTitle as a toast.
 */
package app.login.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cmic.sso.sdk.AuthThemeConfig;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.base.core.callback.UiCallback;
import testing.AppTest;

public class LoginPageConfigTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void builderValuesReachTheCarrierTheme() {
        LoginPageConfig.Builder builder = new LoginPageConfig.Builder();
        builder.numberSize = 22;
        builder.logBtnTextColor = 0xFF112233;
        builder.clauseColor = 0xFF0000AA;
        LoginPageConfig config = builder.build();

        AuthThemeConfig.Builder theme = config.configBuilder;
        assertEquals(22, theme.numberSize);
        assertEquals(0xFF112233, theme.logBtnTextColor);
        assertEquals(0xFF0000AA, theme.clauseColor);
        // clauseBaseColor was not set on the builder, so 0xFF666666 is its default.
        assertEquals(0xFF666666, theme.clauseBaseColor);
        // These three fields are compared with the config's own values rather than constants, so
        // only the copying is checked.
        assertEquals(config.numberColor, theme.numberColor);
        assertEquals(config.navTextColor, theme.navTextColor);
        assertEquals(config.logBtnText, theme.logBtnText);
        assertTrue(theme.privacyState);
        // The login button's clicks go to a LogBtnListener, which the second test drives directly.
        assertTrue(theme.logBtnClickListener instanceof LogBtnListener);
    }

    @Test
    public void loginButtonAsksForTheRequiredClause() {
        CheckBox agreement = new CheckBox(app);
        UiCallback agreementCallback = new UiCallback() { };
        // The two clauses differ only in the last flag, which is true for the CheckBox; the test
        // treats that clause as the required one.
        LoginPageConfig config = new LoginPageConfig.Builder()
                .addClause(new TextView(app), false, false, new UiCallback() { })
                .addClause(agreement, false, true, agreementCallback)
                .build();
        // clauseItems keeps insertion order, so index 1 is the CheckBox clause and holds its
        // callback.
        assertSame(agreementCallback, config.clauseItems.get(1).callback);
        LogBtnListener listener = (LogBtnListener) config.configBuilder.logBtnClickListener;

        // With the CheckBox unticked, the click shows clauseTitle as a toast instead of
        // proceeding.
        listener.onLoginClickStart(app, new JSONObject());
        assertEquals(config.clauseTitle, ShadowToast.getTextOfLatestToast());

        // Once the required clause is ticked on screen, the optional unticked one does not stop login.
        ShadowToast.reset();
        agreement.setChecked(true);
        listener.onLoginClickStart(app, new JSONObject());
        assertNull(ShadowToast.getLatestToast());
    }
}
