/*
 * Lets the user set a password from a single field and enables the finish control once the entry
 * has at least 6 characters. The text watcher sets passwordValid and restyles cancelText directly.
 * A click on the finish id sends the text to safeSetPasswordViewModel. onSuccess treats code 200
 * as success: it shows a toast, posts a bus event and closes the screen; any other code shows the
 * server message.
 */
package com.welvevex.comic.mvvm.view.activity

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.melvitix.tools.bean.Bean
import com.welvevex.comic.R
import org.greenrobot.eventbus.EventBus
import core.base.common.activity.BaseActivity
import core.base.common.activity.ViewModelLoader
import core.base.event.BusEvent
import app.ui.binding.SearchBarBinding as ActivitySafeSetPasswordBinding
import app.net.SelectionListener
import app.net.SuccessCallback
import app.comic.main.mvvm.util.common.ToastUtils
import app.comic.reader.mvvm.view.util.orDefault
import app.chapter.PasswordViewModel

class SafeSetPasswordActivity : BaseActivity(), SuccessCallback {
    private lateinit var safeSetPasswordViewModel: SelectionListener
    /**
     * Written only by the watcher and read right after to style the finish control. It starts
     * false.
     */
    private var passwordValid: Boolean = false
    override fun inflateBinding(): ViewBinding = ActivitySafeSetPasswordBinding.inflate(layoutInflater)

    /**
     * Pads the top of clearLayout by the status bar height, or by -1 when the dimen id is not
     * found, so content clears the transparent status bar.
     */
    override fun initView() {
        (binding as ActivitySafeSetPasswordBinding).clearLayout.setPadding(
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

        // The view model is held through the SelectionListener type, and only its setPassword call
        // is used here.
        safeSetPasswordViewModel = ViewModelLoader.get(this, PasswordViewModel::class.java)
        (binding as ActivitySafeSetPasswordBinding).searchInput.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            //打开键盘
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Focus comes before showSoftInput because the keyboard attaches only to a focused
            // view.
            requestFocus()
            imm.showSoftInput(this, 0)
        }
    }

    override fun initListener() {
        (binding as ActivitySafeSetPasswordBinding).apply {
            searchIcon.setOnClickListener(this@SafeSetPasswordActivity)
            searchInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable) {
                    // The 6-character minimum matches the password rule in
                    // SafeChangeBindMobileActivity; the content is not checked.
                    passwordValid = s.toString().length >= 6
                    if (s.toString().isNotEmpty()) {
                        // The clear icon appears for any non-empty text, even below the minimum
                        // length.
                        micImage.visibility = View.VISIBLE
                    } else {
                        micImage.visibility = View.GONE
                    }
                    // The enabled state changes together with the style, so a disabled cancelText
                    // ignores clicks until the text reaches 6 characters.
                    with(binding as ActivitySafeSetPasswordBinding) {
                        if (passwordValid) {
                            cancelText.apply {
                                setBackgroundResource(R.drawable.btn_finish_enabled)
                                setTextColor(ContextCompat.getColor(this@SafeSetPasswordActivity, R.color.text_color))
                            }.isEnabled = true
                        } else {
                            cancelText.apply {
                                setBackgroundResource(R.drawable.btn_gray)
                                setTextColor(ContextCompat.getColor(this@SafeSetPasswordActivity, R.color.app_text_30))
                            }.isEnabled = false
                        }
                    }
                }
            })
            micImage.setOnClickListener(this@SafeSetPasswordActivity)
            cancelText.setOnClickListener(this@SafeSetPasswordActivity)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.iv_password_clear -> {
                (binding as ActivitySafeSetPasswordBinding).searchInput.setText("")
            }
            R.id.tv_finish -> {
                // Sends the text exactly as entered. Nothing here prevents a second request while
                // one is pending.
                safeSetPasswordViewModel.setPassword((binding as ActivitySafeSetPasswordBinding).searchInput.text.toString())
            }
        }
    }

    override fun onSuccess(bean: Bean<Any>) {
        if (bean.code == 200) {
            ToastUtils.show(this, getString(R.string.password_set)?.orDefault("") ?: "")
            // The event carries id 116 and a null payload. It is posted before finish so
            // subscribers hear of the new password.
            val event = BusEvent<Any>(116, null)
            EventBus.getDefault().post(event)
            finish()
        } else {
            ToastUtils.show(bean.msg)
        }
    }

    /**
     * Errors are ignored: no toast is shown and the screen stays open.
     */
    override fun onError(e: Throwable) {
    }
}
