/*
 * Links two EditTexts to two string fields in both directions. Text typed into a view is written
 * to its ObservableField. A field change marks the binding dirty, so executeBindings copies both
 * values back into the views. executeBindings reads both fields, so it expects setFields to have
 * run first.
 */
package cn.belrovo.iconpack.databinding;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.ObservableField;

import cn.belrovo.arch.BR;
import cn.belrovo.iconpack.R;

/**
 * Base of the account forms' bindings: the account and password fields are bound both ways to a
 * view model's two ObservableFields.
 */
public abstract class FormBinding extends BaseBinding implements TextWatcher {

    private final EditText etAccount;

    private final EditText etPassword;

    private ObservableField<String> mAccount;

    private ObservableField<String> mPassword;

    protected FormBinding(View root) {
        // Two local field slots: 0 for the account and 1 for the password, matching the
        // updateRegistration calls in setFields.
        super(root, 2);
        etAccount = root.findViewById(R.id.etAccount);
        etPassword = root.findViewById(R.id.etPassword);
        etAccount.addTextChangedListener(this);
        etPassword.addTextChangedListener(this);
    }

    protected void setFields(ObservableField<String> account, ObservableField<String> password) {
        mAccount = account;
        mPassword = password;
        updateRegistration(0, account);
        updateRegistration(1, password);
        // invalidateAll marks the binding dirty and requests a rebind, so a new pair of fields
        // shows at once.
        notifyPropertyChanged(BR.vm);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        super.executeBindings();
        setText(etAccount, mAccount.get());
        setText(etPassword, mPassword.get());
    }

    private static void setText(EditText editText, String text) {
        // An unchanged text is not set again, so typing keeps its cursor and ends no loop.
        if (!TextUtils.equals(editText.getText(), text)) {
            editText.setText(text);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // mAccount is null until setFields runs, so text typed before then is not stored. The
        // Editable's identity picks the target field, and any text not from etAccount goes to the
        // password.
        if (mAccount != null) {
            (s == etAccount.getText() ? mAccount : mPassword).set(s.toString());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
