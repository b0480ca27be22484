/*
 * Stand-in for the China Mobile one-click login SDK (com.cmic.sso.sdk), which no registry here
 * serves: the theme of the SDK's login page, set through its Builder. Only the setters the app
 * calls are here; each stores its value. The sign-in service itself is not rebuilt.
 */
package com.cmic.sso.sdk;

import com.cmic.sso.sdk.auth.LoginClickListener;

public class AuthThemeConfig {

    public static class Builder {
        public int navTextColor;
        public int numberColor;
        public int numberSize;
        public int numFieldOffsetY;
        public int numFieldOffsetY_B;
        public String logBtnText;
        public int logBtnOffsetY;
        public int logBtnOffsetY_B;
        public int logBtnTextColor;
        public int privacyOffsetY;
        public int privacyOffsetY_B;
        public boolean privacyState;
        public LoginClickListener logBtnClickListener;
        /** Colour of the privacy text, and of the clause names in it. */
        public int clauseBaseColor;
        public int clauseColor;

        public Builder setNavTextColor(int color) {
            this.navTextColor = color;
            return this;
        }

        public Builder setNumberColor(int color) {
            this.numberColor = color;
            return this;
        }

        public Builder setNumberSize(int size) {
            this.numberSize = size;
            return this;
        }

        public Builder setNumFieldOffsetY(int offsetY) {
            this.numFieldOffsetY = offsetY;
            return this;
        }

        public Builder setNumFieldOffsetY_B(int offsetY) {
            this.numFieldOffsetY_B = offsetY;
            return this;
        }

        public Builder setLogBtnText(String text) {
            this.logBtnText = text;
            return this;
        }

        public Builder setLogBtnOffsetY(int offsetY) {
            this.logBtnOffsetY = offsetY;
            return this;
        }

        public Builder setLogBtnOffsetY_B(int offsetY) {
            this.logBtnOffsetY_B = offsetY;
            return this;
        }

        public Builder setLogBtnTextColor(int color) {
            this.logBtnTextColor = color;
            return this;
        }

        public Builder setPrivacyOffsetY(int offsetY) {
            this.privacyOffsetY = offsetY;
            return this;
        }

        public Builder setPrivacyOffsetY_B(int offsetY) {
            this.privacyOffsetY_B = offsetY;
            return this;
        }

        public Builder setPrivacyState(boolean checked) {
            this.privacyState = checked;
            return this;
        }

        public Builder setLogBtnClickListener(LoginClickListener listener) {
            this.logBtnClickListener = listener;
            return this;
        }

        public Builder setClauseColor(int baseColor, int clauseColor) {
            this.clauseBaseColor = baseColor;
            this.clauseColor = clauseColor;
            return this;
        }
    }
}
