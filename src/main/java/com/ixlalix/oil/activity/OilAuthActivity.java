/*
 * Reads the user id from its start intent, shows it and makes one request. Whichever callback runs
 * hides the loader and finishes this screen, so the screen never stays on the back stack.
 */
package com.ixlalix.oil.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.ixlalix.library.activity.BaseDataBindingActivity;
import com.ixlalix.oil.R;
import com.ixlalix.oil.databinding.ActivityOilAuthBinding;
import com.ixlalix.oil.http.ApiRequests;
import com.ixlalix.oil.http.DataCallBack;
import com.ixlalix.oil.model.AuthCode;
import com.ixlalix.oil.model.param.AuthCodeParam;

/**
 * Asks the open platform for the user's secret code, then opens its page; on failure shows the
 * message and closes.
 */
public class OilAuthActivity extends BaseDataBindingActivity<ActivityOilAuthBinding> {

    /**
     * Key shared by start and onCreate; both must use the same text.
     */
    private static final String EXTRA_USER_ID = "oil_user_id";

    public static void start(Context context, String userId) {
        Intent intent = new Intent(context, OilAuthActivity.class);
        // Starting an activity from a non-activity context needs a new task, or Android throws.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(EXTRA_USER_ID, userId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_oil_auth;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AuthCodeParam param = new AuthCodeParam();
        // Null when the extra is missing, and that null is sent as it is.
        param.userId = getIntent().getStringExtra(EXTRA_USER_ID);
        dataBinding.setUserName(param.userId);
        ApiRequests.getInstance(this).getAuthCodeUrl(param, new DataCallBack<AuthCode>() {
            @Override
            public void onSuccess(AuthCode data) {
                dataBinding.loadingView.setVisibility(View.GONE);
                // This screen is passed as the context, so the page starts in the same task
                // without the new-task flag.
                OilWebpageActivity.start(OilAuthActivity.this, data.url);
                finish();
            }

            @Override
            public void onFailure(int code, String message) {
                dataBinding.loadingView.setVisibility(View.GONE);
                // The toast is made with this screen as its context just before finish; a toast
                // stays on screen after the activity that made it is gone.
                Toast.makeText(OilAuthActivity.this, message, Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }
}
