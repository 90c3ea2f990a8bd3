/*
 * Login screen: onCreate fills the saved account and may start attemptLogin itself. attemptLogin
 * checks the fields and posts a JSON body on an io thread. On the main thread it then saves the
 * answer's token, school and class ids with the credentials, opens the account's store and
 * replaces itself with MainActivity. A server error code only shows the server's message and
 * leaves the user here.
 */
package com.quavivex.attendance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.quavivex.attendance.R;
import com.quavivex.attendance.base.constants.BaseConstants;
import com.quavivex.attendance.base.constants.PrefKey;
import com.quavivex.attendance.base.database.DBHelper;
import com.quavivex.attendance.base.http.BaseObserver;
import com.quavivex.attendance.base.http.HttpHelper;
import com.quavivex.attendance.base.http.HttpKey;
import com.quavivex.common.util.AppUtils;
import com.quavivex.common.util.SPUtils;
import com.quavivex.common.util.StringUtils;
import com.quavivex.common.util.ToastUtils;
import com.quavivex.http.ApiService;
import com.quavivex.http.Result;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.RequestBody;

/**
 * Logs in with account and password (by itself with AUTO_LOGIN and a saved account), opens the
 * account's store and goes on to MainActivity.
 */
public class LoginActivity extends AppCompatActivity {

    EditText mAccountView;
    EditText mPasswordView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // The two EditText fields are read a few lines below and are assigned nowhere else here,
        // so this binding call must stay ahead of them.
        new LoginActivity_ViewBinding(this, getWindow().getDecorView());
        findViewById(R.id.sign_in).setOnClickListener(v -> attemptLogin());

        String account = SPUtils.getString(PrefKey.ACCOUNT);
        mAccountView.setText(account);
        // Without a saved account it waits for the user; otherwise the saved password is filled in
        // and the login runs at once.
        if (SPUtils.getBoolean(PrefKey.AUTO_LOGIN) && !StringUtils.isEmpty(account)) {
            mPasswordView.setText(SPUtils.getString(PrefKey.PASSWORD));
            attemptLogin();
        }
    }

    private void attemptLogin() {
        // The account is trimmed, but the password is sent exactly as typed, spaces included.
        String account = mAccountView.getText().toString().trim();
        String password = mPasswordView.getText().toString();
        if (StringUtils.isEmpty(account) || StringUtils.isEmpty(password)) {
            ToastUtils.show("请输入帐号和密码！");
            return;
        }

        JSONObject params = new JSONObject();
        params.put(HttpKey.ACCOUNT, account);
        params.put(HttpKey.PASSWORD, password);
        params.put(HttpKey.VERSION, AppUtils.getAppInfo().versionName);
        params.put(HttpKey.CLIENT, BaseConstants.ATTEND_CLIENT);
        // The request runs on an io thread and both callbacks below come back on the main thread,
        // where touching views and starting activities is allowed.
        HttpHelper.get().login(RequestBody.create(ApiService.APPLICATION_JSON, params.toJSONString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this, "正在登录...") {
                    @Override
                    protected void onSuccess(Result result) {
                        JSONObject data = JSON.parseObject(result.getData());
                        SPUtils.put(PrefKey.TOKEN, data.getString("token"));
                        SPUtils.put(PrefKey.SCHOOL_ID, data.getString("school_id"));
                        SPUtils.put(PrefKey.CLASS_IDS, data.getString("class_ids"));
                        // The values checked above are saved only after a successful answer, and
                        // AUTO_LOGIN makes the next launch log in by itself.
                        SPUtils.put(PrefKey.ACCOUNT, account);
                        SPUtils.put(PrefKey.PASSWORD, password);
                        SPUtils.put(PrefKey.AUTO_LOGIN, true);
                        // Opened before MainActivity starts; finish() then drops this screen from
                        // the back stack, so Back does not return here.
                        DBHelper.get().init(LoginActivity.this, account);
                        startActivity(new Intent(LoginActivity.this, MainActivity.class));
                        finish();
                    }

                    @Override
                    protected void onCodeError(Result result) {
                        super.onCodeError(result);
                        ToastUtils.show(result.getMsg());
                    }
                });
    }
}
