/*
 * Holds the settings for the one-tap phone-number login page and turns them into an
 * AuthThemeConfig.Builder. Callers fill a LoginPageConfig.Builder, may append agreement clauses
 * with addClause, then call build(). The constructor reads the builder's fields once, fills the
 * remaining fields with fixed defaults, and assembles configBuilder from a mix of those values and
 * literals. The clause list is handed over by reference, so the builder and the finished config
 * share the same list object.
 */
package app.login.config;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.cmic.sso.sdk.AuthThemeConfig;

import java.util.ArrayList;

import app.base.core.callback.UiCallback;
import app.base.core.model.ClauseItem;

/**
 * Every field is public and mutable, but only the constructor feeds configBuilder, so editing
 * fields such as numberColor or navTextColor afterwards does not change the theme already stored
 * there.
 */
public class LoginPageConfig {
    public int clauseOffsetY;
    public int clauseColor;
    public int clauseFontSize;
    public int clauseCheckedDefault;
    public int numberSize;
    public int logBtnOffsetYB;
    public String logBtnText;
    public int logBtnColor;
    public int logBtnTextColorB;
    public int logBtnOffsetY;
    public int navTextColor;
    public int navTextSize;
    public int navBackIconRes;
    public int navBackIconSize;
    public int navBackIconColor;
    public boolean navTransparent;
    public int privacyTextSize;
    public int statusBarColor;
    /**
     * Theme for the login SDK, built once in the constructor; callers receive the builder itself
     * and can keep chaining setters on it.
     */
    public AuthThemeConfig.Builder configBuilder;
    public boolean checkboxVisible;
    public String cmPrefix;
    public String cmSuffix;
    public int cmFontSize;
    public String clauseName;
    public String clauseUrl;
    public String clauseSuffix;
    public int clauseSpacing;
    public String clausePrefix;
    /**
     * Same list object as Builder.clauseItems, or null when addClause had not been called before
     * construction.
     */
    public ArrayList<ClauseItem> clauseItems;
    public String clauseNameB;
    public int noFastLoginColor;
    public int numberOffsetYB;
    public int privacyOffsetYB;
    public int logBtnBgRes;
    public int logBtnBgResB;
    public int numberColor;
    public boolean privacyState;
    public int clauseTextColor;
    public int logoOffsetY;
    public int logoOffsetX;
    public int sloganColor;
    public int sloganSize;
    public int sloganOffsetY;
    public int sloganOffsetX;
    public int sloganColorB;
    public int sloganSizeB;
    public int popupWidth;
    public int popupHeight;
    public float popupCornerRadius;
    public int popupBgColor;
    public int popupTextColor;
    public int popupTextSize;
    public int popupOffsetY;
    public int popupOffsetX;
    public int popupBorderColor;
    public int popupPadding;
    public String clauseTitle;
    public boolean clauseChecked;
    public int logBtnTop;
    public int logBtnHeight;
    public int logBtnBorderWidth;
    public int logBtnBorderColor;
    public int clauseTextSize;
    public int clauseTextSizeB;
    public int numberOffsetY;
    public int logBtnTextColor;
    public Drawable logBtnBackground;
    public boolean checkboxChecked;
    public int checkboxOffsetX;
    public int checkboxOffsetY;
    public int checkboxSize;
    public String title;
    public int privacyOffsetX;
    public int logoSize;
    public int privacyOffsetY;
    public int cmBtnColor;
    public int cmBtnTextSize;
    public int numberTextSize;
    public boolean hideNavBar;
    public int privacyMarginLeft;
    public int privacyMarginRight;
    public String brandName;
    public String brandNameB;
    public float logoWidth;
    public float logoHeight;

    /**
     * Builder values are copied by position rather than by matching names, e.g. cmSuffix takes
     * builder.privacyText, clauseUrl takes builder.logBtnSubtitle and brandName takes
     * builder.clauseUrl. When adding a builder field, check which config field reads it. Values
     * set on the builder after construction are not seen here, apart from additions to an already
     * shared clause list.
     */
    public LoginPageConfig(final Builder builder, final LogBtnListener logBtnListener) {
        this.statusBarColor = -1;
        this.navBackIconColor = -1;
        this.title = builder.title;
        this.navTextColor = -16250872;
        this.navTextSize = 16;
        this.navTransparent = true;
        this.privacyTextSize = 25;
        this.logBtnOffsetY = -1;
        this.numberOffsetY = -1;
        this.privacyOffsetX = 25;
        this.logoSize = 50;
        this.checkboxOffsetX = -1;
        this.checkboxSize = -1;
        this.privacyOffsetY = 75;
        this.privacyOffsetYB = 75;
        this.logBtnBgRes = -1;
        this.logBtnBgResB = -1;
        this.numberColor = -13421773;
        this.clauseOffsetY = 140;
        this.clauseColor = -1;
        this.clauseCheckedDefault = -1;
        this.numberSize = builder.numberSize;
        this.logBtnOffsetYB = 195;
        this.logBtnColor = -1;
        this.logBtnTextColorB = -1;
        this.sloganColor = -6710887;
        this.sloganSize = 10;
        this.privacyState = true;
        this.logBtnHeight = 195;
        this.logBtnBorderWidth = 2;
        this.logBtnBorderColor = -1;
        this.cmBtnColor = -6710887;
        this.cmBtnTextSize = 10;
        // numberTextSize reads builder.navTextSize, so a fresh builder gives 15 here, not the 18
        // held in numberSize.
        this.numberTextSize = builder.navTextSize;
        this.logBtnText = "本机号码一键登录";
        this.hideNavBar = builder.hideNavBar;
        this.logBtnTop = 220;
        this.clauseTextSize = -1;
        this.clauseTextSizeB = -1;
        this.logBtnTextColor = builder.logBtnTextColor;
        this.logBtnBackground = builder.logBtnBackground;
        this.navBackIconRes = builder.navBackIconRes;
        // navBackIconSize reads builder.logBtnOffsetY, which is 46 with a fresh builder.
        this.navBackIconSize = builder.logBtnOffsetY;
        this.noFastLoginColor = -1;
        this.checkboxChecked = true;
        // Checkbox visibility follows builder.privacyState, false by default, while
        // checkboxChecked above is always set to true.
        this.checkboxVisible = builder.privacyState;
        this.privacyMarginLeft = -1;
        this.checkboxOffsetY = 30;
        this.privacyMarginRight = -1;
        this.cmPrefix = builder.cmPrefixB;
        this.cmSuffix = builder.privacyText;
        this.clauseName = builder.privacySuffix;
        this.clauseUrl = builder.logBtnSubtitle;
        this.clauseSuffix = builder.loginBtnText;
        this.clauseSpacing = 10;
        this.clausePrefix = builder.cmPrefix;
        this.clauseNameB = builder.clauseName;
        this.brandName = builder.clauseUrl;
        this.brandNameB = builder.brandNameB;
        // numberOffsetYB receives builder.clauseBaseColor, so a fresh builder puts -10066330 here,
        // the same value later passed to setClauseColor.
        this.numberOffsetYB = builder.clauseBaseColor;
        this.clauseTextColor = builder.clauseColor;
        this.logoWidth = -1.0f;
        this.logoHeight = -1.0f;
        this.clauseFontSize = 13;
        this.cmFontSize = 13;
        this.logoOffsetY = 10;
        this.logoOffsetX = 10;
        this.sloganOffsetY = 10;
        this.sloganOffsetX = 10;
        this.sloganColorB = -1;
        this.sloganSizeB = -1;
        // clauseChecked comes from the builder; clauseTitle is a fixed prompt asking the user to
        // tick the agreement.
        this.clauseChecked = builder.clauseCheckedDefault;
        this.clauseTitle = "请勾选协议";
        this.popupWidth = 300;
        this.popupHeight = 500;
        this.popupCornerRadius = -1.0f;
        this.popupBgColor = -1;
        this.popupTextColor = -16250872;
        this.popupTextSize = 16;
        this.popupOffsetY = 25;
        this.popupOffsetX = -1;
        this.popupBorderColor = -1;
        this.popupPadding = 25;
        // This must stay after the assignments it reads: navTextColor, numberColor and
        // clauseTextColor are set earlier, and moving it up would pass their default zero.
        // Offsets, button text and privacy state are literals here, so changing numberOffsetY or
        // logBtnTop has no effect on the theme. Only numberSize, logBtnTextColor and the two
        // clause colours come from the builder. The click listener receives this config before
        // clauseItems is assigned below.
        this.configBuilder = new AuthThemeConfig.Builder().setNavTextColor(this.navTextColor)
                .setNumberColor(this.numberColor).setNumberSize(builder.numberSize).setNumFieldOffsetY(140)
                .setNumFieldOffsetY_B(-1).setLogBtnText("本机号码一键登录").setLogBtnOffsetY(220)
                .setLogBtnOffsetY_B(-1).setLogBtnTextColor(builder.logBtnTextColor).setPrivacyOffsetY(-1)
                .setPrivacyOffsetY_B(30).setPrivacyState(true).setLogBtnClickListener(new LogBtnListener(this))
                .setClauseColor(builder.clauseBaseColor, this.clauseTextColor);
        this.clauseItems = builder.clauseItems;
    }

    /**
     * Mutable collector of page options; fields may be set directly before build() as well as
     * through addClause.
     */
    public static class Builder
    {
        public String cmPrefix;
        public String cmPrefixB;
        public String clauseName;
        public String clauseUrl;
        public int clauseColor;
        public boolean clauseCheckedDefault;
        public ArrayList<ClauseItem> clauseItems;
        public String title;
        public int numberSize;
        public int navTextSize;
        public boolean hideNavBar;
        public int logBtnTextColor;
        public Drawable logBtnBackground;
        public int navBackIconRes;
        public int logBtnOffsetY;
        public boolean privacyState;
        public String privacyText;
        public String privacySuffix;
        public String logBtnSubtitle;
        public String loginBtnText;
        public String brandNameB;
        public int clauseBaseColor;

        /**
         * A fresh builder has the password-free login caption as title, number size 18, nav text
         * size 15 and two clause colours. Everything else is null, false or -1.
         */
        public Builder() {
            this.title = "免密登录";
            this.numberSize = 18;
            this.navTextSize = 15;
            this.hideNavBar = false;
            this.logBtnTextColor = -1;
            this.logBtnBackground = null;
            this.navBackIconRes = -1;
            this.logBtnOffsetY = 46;
            this.privacyState = false;
            this.cmPrefixB = null;
            this.privacyText = null;
            this.privacySuffix = null;
            this.logBtnSubtitle = null;
            this.loginBtnText = null;
            this.cmPrefix = null;
            this.clauseName = null;
            this.clauseUrl = null;
            this.brandNameB = null;
            this.clauseBaseColor = -10066330;
            this.clauseColor = -16742960;
            this.clauseCheckedDefault = false;
            this.clauseItems = null;
        }

        /**
         * Passes null as the listener argument. Each call creates a new config from the current
         * field values, but every config built after the first addClause shares this builder's
         * clause list.
         */
        public LoginPageConfig build() {
            return new LoginPageConfig(this, null);
        }

        /**
         * Appends one clause entry in call order; adding the same view twice keeps two entries.
         * Returns this for chaining.
         */
        public Builder addClause(final View view, final boolean checked, final boolean required, final UiCallback callback) {
            // The list is created lazily, so a config built before the first clause keeps a null
            // list that later additions never reach.
            if (this.clauseItems == null) {
                this.clauseItems = new ArrayList<ClauseItem>();
            }
            final ClauseItem item = new ClauseItem();
            item.checked = checked;
            item.required = required;
            item.view = view;
            item.callback = callback;
            this.clauseItems.add(item);
            return this;
        }
    }
}
