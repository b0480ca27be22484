/*
 * Lets the user change a bound mobile number by entering the new number, a password and a
 * verification code, and enables the finish control only when all three pass local checks. Three
 * text watchers set mobileValid, passwordValid and verifyCodeValid, and each then calls
 * updateFinishButton so the control follows the latest edit. onClick dispatches by view id: one
 * branch requests a code through verifyViewModel and starts a resend countdown, and another
 * submits the change through safeChangeBindMobileViewModel. onResult, onSuccess and onError react
 * to responses: on code 200 they show a toast, and onSuccess also posts a bus event and closes the
 * screen.
 */
package com.welvevex.comic.mvvm.view.activity

import android.content.Context
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.melvitix.tools.bean.Bean
import com.welvevex.comic.R
import java.util.regex.Pattern
import org.greenrobot.eventbus.EventBus
import core.base.common.activity.BaseActivity
import core.base.common.activity.ViewModelLoader
import core.base.event.BusEvent
import app.ui.binding.TripleInputBinding as ActivitySafeChangeBindMobileBinding
import app.data.DataBus
import app.net.ResultCallback
import app.client.feature.mvvm.contract.VerifyViewModel
import app.module.main.mvvm.contract.ChangeBindMobileContract
import app.net.VoidCallback
import app.comic.main.mvvm.util.common.ToastUtils
import app.comic.reader.mvvm.view.util.orDefault
import app.module.main.mvvm.util.timer.ResendCountDownTimer
import app.module.main.mvvm.viewmodel.ChangeBindMobileViewModel
import app.chapter.VerifyCodeViewModel

class SafeChangeBindMobileActivity : BaseActivity(), VoidCallback, ResultCallback {
    private lateinit var safeChangeBindMobileViewModel: ChangeBindMobileContract
    private lateinit var verifyViewModel: VerifyViewModel
    /**
     * The pattern is anchored at both ends, so it needs exactly 11 digits starting with 1:
     * "12345678901" matches, while a 10-digit "1234567890" or anything with a space fails.
     */
    private val mobilePattern = "^1[0-9]{10}$"
    /**
     * The three flags start false and change only in the watchers, so the finish control cannot be
     * enabled until every field has been edited into a valid value.
     */
    private var mobileValid = false
    private var passwordValid = false
    private var verifyCodeValid = false
    private var countDownTimer: CountDownTimer? = null
    /**
     * Blocks a second submit while one is pending; it is set after a submit click and cleared only
     * in onSuccess or onError.
     */
    private var submitting = false
    /**
     * Holds the raw text of firstInput. It stays null until the first edit, and the send and
     * submit calls are skipped while it is null.
     */
    private var mobile: String? = null
    /**
     * This is 60,000 ms, passed to ResendCountDownTimer as its length.
     */
    private val countdownMillis = 60 * 1000L

    override fun inflateBinding(): ViewBinding = ActivitySafeChangeBindMobileBinding.inflate(layoutInflater)

    override fun initView() {
        // Pads the top of the container by the system status bar height so content sits below the
        // transparent status bar. If the dimen id lookup returns 0, -1 is passed instead.
        getBinding(this).container.setPadding(
            0,
            resources.getIdentifier("status_bar_height", "dimen", "android").let {
                if (it > 0) {
                    resources.getDimensionPixelSize(it)
                } else {
                    -1
                }
            },
            0,
            0
        )
        setStatusBarTransparent(true)

        verifyViewModel = ViewModelLoader.get(this, VerifyCodeViewModel::class.java)
        safeChangeBindMobileViewModel = ViewModelLoader.get(this, ChangeBindMobileViewModel::class.java)
        // Focus is requested before showSoftInput because the keyboard only attaches to a focused
        // view. This lets typing start as soon as the screen opens.
        getBinding(this).firstInput.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            //打开键盘
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            requestFocus()
            imm.showSoftInput(this, 0)
        }
    }

    override fun initListener() {
        getBinding(this).apply {
            iconView.setOnClickListener(this@SafeChangeBindMobileActivity)
            firstInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable) {
                    // The text is stored untrimmed, so a leading or trailing space makes the
                    // pattern fail.
                    mobile = s.toString()
                    val pattern =
                        Pattern.compile(mobilePattern)
                    mobileValid = pattern.matcher(mobile.toString()).matches()
                    // The clear icon shows for any non-empty text, whether or not the number is
                    // valid.
                    if (mobile.toString().isNotEmpty()) {
                        logoView.visibility = View.VISIBLE
                    } else {
                        logoView.visibility = View.GONE
                    }
                    updateFinishButton(this@SafeChangeBindMobileActivity)
                }
            })

            thirdInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable) {
                    // Any text of 4 or more characters counts as a code. The characters are not
                    // checked to be digits.
                    verifyCodeValid = s.toString().length >= 4
                    updateFinishButton(this@SafeChangeBindMobileActivity)
                }
            })

            secondInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable) {
                    // Six or more characters make the password valid. arrowView shows as soon as
                    // the field holds any text.
                    passwordValid = s.toString().length >= 6
                    if (s.toString().isNotEmpty()) {
                        arrowView.visibility = View.VISIBLE
                    } else {
                        arrowView.visibility = View.GONE
                    }
                    updateFinishButton(this@SafeChangeBindMobileActivity)
                }
            })
            hintText.setOnClickListener(this@SafeChangeBindMobileActivity)

            logoView.setOnClickListener(this@SafeChangeBindMobileActivity)
            arrowView.setOnClickListener(this@SafeChangeBindMobileActivity)
            labelText.setOnClickListener(this@SafeChangeBindMobileActivity)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.tv_resend -> {
                // A code is only requested for a number that matches the pattern; otherwise a
                // toast is shown and no timer starts.
                if (mobileValid) {
                    mobile?.let {
                        this.verifyViewModel.sendVerifyCode(it, 3)
                    }
                    if (countdownMillis == countdownMillis) {
                        // Saves the number and the send time in DataBus so other code can read
                        // them.
                        DataBus.savedMobile = mobile.toString()
                        DataBus.lastSendTime = System.currentTimeMillis()
                    }
                    // The new timer replaces the stored reference. hintText is disabled and greyed
                    // so it cannot be tapped again until resetCountDown re-enables it.
                    countDownTimer = ResendCountDownTimer(this, countdownMillis, countdownMillis, 1000)
                    getBinding(this).hintText.apply {
                        isEnabled = false
                        setTextColor(ContextCompat.getColor(this@SafeChangeBindMobileActivity, R.color.app_text_30))
                    }
                    countDownTimer?.start()
                } else {
                    // If the string lookup gives null, the chain falls back to an empty string.
                    ToastUtils.show(this, getString(R.string.mobile_invalid)?.orDefault("") ?: "")
                }
            }
            R.id.iv_mobile_clear -> {
                getBinding(this).firstInput.setText("")
            }
            R.id.iv_password_clear -> {
                getBinding(this).secondInput.setText("")
            }
            R.id.tv_finish -> {
                // The submitting check makes repeated taps send at most one request until a
                // response clears the flag.
                if (!submitting) {
                    mobile?.let {
                        safeChangeBindMobileViewModel.submitChangeMobile(
                            it,
                            getBinding(this).secondInput.text.toString(),
                            getBinding(this).thirdInput.text.toString()
                        )
                    }
                    submitting = true
                }
            }
        }
    }

    /**
     * Called from every watcher, so the button always reflects the latest edit in any field. The
     * disabled state also blocks labelText clicks.
     */
    private fun updateFinishButton(activity: SafeChangeBindMobileActivity) {
        // All three flags must be true at once. For example, a valid number and password with a
        // 3-character code still leave the control disabled.
        if (mobileValid && verifyCodeValid && passwordValid) {
            getBinding(activity).labelText.apply {
                setBackgroundResource(R.drawable.btn_finish_enabled)
                setTextColor(ContextCompat.getColor(activity, R.color.text_color))
            }.isEnabled = true

        } else {
            getBinding(activity).labelText.apply {
                setBackgroundResource(R.drawable.btn_gray)
                setTextColor(ContextCompat.getColor(activity, R.color.app_text_30))
            }.isEnabled = false
        }
    }

    override fun onSuccess(bean: Bean<Any>) {
        submitting = false
        // Only code 200 counts as success. Any other code shows the server's msg, and the screen
        // stays open so the user can retry.
        if (bean.code == 200) {
            ToastUtils.show(this, getString(R.string.bind_mobile_success)?.orDefault("") ?: "")
            // The event carries id 117 and a null payload. It is posted on the default EventBus
            // before finish, so subscribers elsewhere are told about the change.
            val event = BusEvent<Any>(117, null)
            EventBus.getDefault().post(event)
            finish()
        } else {
            ToastUtils.show(bean.msg)
        }
    }

    override fun onError(e: Throwable) {
        // An error only clears the flag, which allows another submit; no message is shown.
        submitting = false
    }

    override fun onResult(bean: Bean<Any>) {
        if (bean.code == 200) {
            ToastUtils.show(this, getString(R.string.code_sent)?.orDefault("") ?: "")
        } else {
            // When a request is rejected, the countdown is reset so the user can request a code
            // again at once.
            resetCountDown()
            ToastUtils.show(bean.msg)
        }
    }

    /**
     * Stops the timer and turns hintText back into an enabled retry prompt. It is public, so other
     * classes can call it.
     */
    fun resetCountDown() {
        countDownTimer?.cancel()
        getBinding(this).hintText.apply {
            isEnabled = true
            setText(getString(R.string.tap_retry)?.orDefault("") ?: "")
            setTextColor(ContextCompat.getColor(this@SafeChangeBindMobileActivity, R.color.app_gray_text))
        }
    }

    companion object {
        const val DEFAULT_CODE = 0

        private fun getBinding(
            activity: SafeChangeBindMobileActivity
        ): ActivitySafeChangeBindMobileBinding {
            // The cast holds because inflateBinding creates this binding type.
            return activity.binding as ActivitySafeChangeBindMobileBinding
        }
    }
}
