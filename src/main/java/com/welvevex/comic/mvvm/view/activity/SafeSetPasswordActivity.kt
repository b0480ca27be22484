package com.welvevex.comic.mvvm.view.activity

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.melvitix.tools.bean.Bean
import lib.event.bus.EventBus
import app.base.core.ui.BaseActivity
import app.base.core.ui.ViewModelLoader
import app.base.core.event.BusEvent
import app.module.main.databinding.ActivitySafeSetPasswordBinding
import app.net.SelectionListener
import app.module.main.mvvm.contract.SetPasswordView
import app.module.main.mvvm.util.StringHelpers.ToastUtils
import app.module.main.mvvm.util.StringHelpers.orDefault
import app.chapter.PasswordViewModel

/**
 * Screen for setting a password. The finish button turns on once the input reaches 6 characters.
 */
class SafeSetPasswordActivity : BaseActivity(), SetPasswordView {
    private lateinit var safeSetPasswordViewModel: SelectionListener
    private var passwordValid: Boolean = false
    override fun inflateBinding(): ViewBinding = ActivitySafeSetPasswordBinding.inflate(layoutInflater)

    override fun initView() {
        (binding as ActivitySafeSetPasswordBinding).fl.setPadding(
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
        setStatusBarTranslucent(true)

        safeSetPasswordViewModel = ViewModelLoader.get(this, PasswordViewModel::class.java)
        (binding as ActivitySafeSetPasswordBinding).etPassword.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            //打开键盘
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The view is focused first, because showSoftInput only opens the keyboard for a
            // focused view.
            requestFocus()
            imm.showSoftInput(this, 0)
        }
    }

    override fun setListeners() {
        (binding as ActivitySafeSetPasswordBinding).apply {
            iconView.setOnClickListener(this@SafeSetPasswordActivity)
            etPassword.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable) {
                    // Only the length is checked: 6 or more characters of any kind.
                    passwordValid = s.toString().length >= 6
                    if (s.toString().isNotEmpty()) {
                        ivPasswordClear.visibility = View.VISIBLE
                    } else {
                        ivPasswordClear.visibility = View.GONE
                    }
                    // Button state is recomputed on every edit, so deleting below 6 characters
                    // disables it again.
                    with(binding as ActivitySafeSetPasswordBinding) {
                        if (passwordValid) {
                            tvFinish.apply {
                                setBackgroundResource(2131165286)
                                setTextColor(ContextCompat.getColor(this@SafeSetPasswordActivity, 2131034724))
                            }.isEnabled = true
                        } else {
                            tvFinish.apply {
                                setBackgroundResource(2131165302)
                                setTextColor(ContextCompat.getColor(this@SafeSetPasswordActivity, 2131034666))
                            }.isEnabled = false
                        }
                    }
                }
            })
            ivPasswordClear.setOnClickListener(this@SafeSetPasswordActivity)
            tvFinish.setOnClickListener(this@SafeSetPasswordActivity)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            2131231023 -> {
                finish()
            }
            2131231076 -> {
                (binding as ActivitySafeSetPasswordBinding).etPassword.setText("")
            }
            2131231865 -> {
                // Sends the text as typed. It has no in-flight flag, so each enabled tap sends a
                // request.
                safeSetPasswordViewModel.onSelected((binding as ActivitySafeSetPasswordBinding).etPassword.text.toString())
            }
        }
    }

    override fun onSuccess(bean: Bean<Any>) {
        // Only code 200 finishes the screen. Other codes show the server message and keep the
        // input.
        if (bean.code == 200) {
            ToastUtils.showMessage(this, getString(2131690118)?.orDefault("") ?: "")
            // The event is posted before finish() so listeners learn the password was set.
            val event = BusEvent<Any>(116, null)
            EventBus.get().post(event)
            finish()
        } else {
            ToastUtils.showError(bean.msg)
        }
    }

    override fun onError(e: Throwable) {
    }
}
