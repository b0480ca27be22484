/*
 * Runs the SMS code step of login: the mobile number comes from the launching intent, a code is
 * requested through the VerifyViewModel, and the entered code goes to the FlowListener's
 * loginByCode. A 60-second countdown keeps the resend button disabled. The last target number and
 * send time are kept in DataBus, so reopening the screen for the same number resumes the running
 * countdown instead of sending again. Replies arrive through onResult, onUser and onError. onUser
 * and onError also clear the flag that blocks repeated submits.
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
import app.comic.main.databinding.ActivityLoginSmsVerifyBinding
import app.net.FlowListener
import app.net.VoidCallback
import app.net.UserCallback
import app.client.feature.mvvm.contract.VerifyViewModel
import app.comic.reader.mvvm.view.util.orDefault
import app.comic.main.mvvm.util.common.ToastUtils
import app.chapter.VerifyCodeViewModel
import app.comic.main.mvvm.viewmodel.VerifyFlowViewModel
import app.data.DataBus
import core.base.common.activity.BaseActivity
import core.base.common.activity.ViewModelLoader
import core.base.event.BusEvent
import com.welvevex.comic.R
import com.welvevex.comic.mvvm.model.bean.UserInfo
import com.melvitix.tools.bean.Bean
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginSmsVerifyActivity : BaseActivity(), VoidCallback, UserCallback {
    companion object {
        const val noResourceId = 0
        /**
         * The cast holds because inflateBinding returns an ActivityLoginSmsVerifyBinding for the
         * base class to store.
         */
        private inline fun LoginSmsVerifyActivity.bindingOf() = binding as ActivityLoginSmsVerifyBinding
    }

    private var smsViewModel: VerifyViewModel? = null
    private var verifyFlow: FlowListener? = null
    private var countDownTimer: CountDownTimer? = null
    private var mobile: String? = null
    /**
     * 60000 ms is used both as the countdown length and as the window in which an earlier send is
     * treated as still running.
     */
    private val countDownDuration : Long = 60 * 1000
    /**
     * Once set, further submit taps are ignored until onUser or onError clears it.
     */
    private var isSubmitting = false

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> finish()
            R.id.tv_resend -> {
                // The resend button is disabled while a countdown runs, so this branch only fires
                // after onFinish has re-enabled it. A full-length countdown also records a new
                // send in DataBus.
                mobile?.let { smsViewModel?.sendVerifyCode(it, 4) }
                startCountDown(countDownDuration)
            }
            R.id.tv_submit -> {
                if (!isSubmitting) {
                    mobile?.let { verifyFlow?.loginByCode(it, bindingOf().et.text.toString()) }
                    isSubmitting = true
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BusEvent<Any>) {
        // Any bus event with code 103 closes this screen.
        if (event.code == 103) finish()
    }

    override fun initView() {
        // The status bar resource id is 0 when it is not found, and in that case the fallback -1
        // becomes the top padding.
        setStatusBarTransparent(true)
        // Offset the header by the status bar height
        bindingOf().fl.setPadding(0,
            resources.getIdentifier("status_bar_height", "dimen", "android")
                .takeIf { it > noResourceId }
                ?.let { resources.getDimensionPixelSize(it) } ?: -1, 0, 0)

        intent.extras?.let {
            mobile = it.getString("mobile")
            bindingOf().tvMobile.text = mobile
        }
        // After this line mobile is never null, which is what lets the mobile!! below succeed.
        mobile = mobile ?: ""

        smsViewModel = ViewModelLoader.get(this, VerifyCodeViewModel::class.java)
        verifyFlow = ViewModelLoader.get(this, VerifyFlowViewModel::class.java)

        bindingOf().et.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            ((context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)).also {
                requestFocus()
                it.showSoftInput(this, 0)
            }
        }

        val now = System.currentTimeMillis()
        // Example: a code sent to the same number 20000 ms ago gives diff 20000, so the countdown
        // resumes with 40000 ms left and no new code is requested.
        val diff = now - DataBus.lastSendTime

        // Resume the running countdown if a code was sent to this number recently
        if (this.mobile == DataBus.savedMobile && diff <= countDownDuration) {
            startCountDown(countDownDuration - diff)
        } else {
            smsViewModel?.sendVerifyCode(mobile!!, 4)
            startCountDown(countDownDuration)
        }
    }

    private fun startCountDown(total:Long) {
        // Only a full-length countdown counts as a new send. A resumed countdown leaves the stored
        // time alone, so a later resume is still measured from the original send.
        if (total == countDownDuration) {
            DataBus.savedMobile = mobile.toString()
            DataBus.lastSendTime = System.currentTimeMillis()
        }

        countDownTimer = object : CountDownTimer(total, 1000){
            override fun onTick(millisUntilFinished: Long) {
                // Adding 999 rounds up to whole seconds. For example, 59001 ms shows "60s" and
                // 1000 ms shows "1s".
                val second = "${(millisUntilFinished + 999) / 1000}s"
                bindingOf().tvResend.text = second
            }

            override fun onFinish() {
                bindingOf().apply {
                    tvResend.isEnabled = true
                    tvResend.text = getString(R.string.tap_retry)?.orDefault("") ?: ""
                    tvResend.setTextColor(ContextCompat.getColor(this@LoginSmsVerifyActivity, R.color.app_gray_text))
                }
            }
        }

        bindingOf().tvResend.run {
            isEnabled = false
            setTextColor(ContextCompat.getColor(this@LoginSmsVerifyActivity, R.color.app_text_30))
        }
        countDownTimer?.start()
    }

    override fun onUser(bean: Bean<UserInfo?>) {
        isSubmitting = false
        // On success nothing is shown here. A toast appears only when the code is not 200 or there
        // is no user data.
        if (bean.code != 200 || bean.data == null) {
            ToastUtils.show(this, bean.msg)
        }
    }

    override fun onResult(bean: Bean<Any?>) {
        // Confirms that a code was sent only when the reply code is 200.
        if (bean.code == 200) {
            ToastUtils.show(this, getString(R.string.verify_code_sent_success)?.orDefault("") ?: "")
        }
    }

    override fun inflateBinding(): ViewBinding {
        return ActivityLoginSmsVerifyBinding.inflate(layoutInflater)
    }

    override fun initListener() {
        bindingOf().apply {
            ivBack.setOnClickListener(this@LoginSmsVerifyActivity)
            et.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable) {
                    bindingOf().apply {
                        // Submit is enabled once the input holds 4 or more characters and is
                        // disabled again below that.
                        if (s.toString().length >= 4) {
                            tvSubmit.setBackgroundResource(R.drawable.verify_selected_bg)
                            tvSubmit.setTextColor(ContextCompat.getColor(this@LoginSmsVerifyActivity, R.color.text_color))
                            tvSubmit.isEnabled = true
                        } else {
                            tvSubmit.setBackgroundResource(R.drawable.verify_bg)
                            tvSubmit.setTextColor(ContextCompat.getColor(this@LoginSmsVerifyActivity, R.color.app_text_30))
                            tvSubmit.isEnabled = false
                        }
                    }
                }
            })
            tvResend.setOnClickListener(this@LoginSmsVerifyActivity)
            tvSubmit.setOnClickListener(this@LoginSmsVerifyActivity)
        }
    }

    override fun onError(e: Throwable) {
        // Clearing the flag lets the user submit again after a failed request.
        isSubmitting = false
        ToastUtils.show(this, e.message)
    }

    override fun onDestroy() {
        // A running countdown would go on updating this closed screen.
        countDownTimer?.cancel()
        super.onDestroy()
    }
}
