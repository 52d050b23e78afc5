/*
 * Shows the installed version name and a link to the privacy policy screen, under a toolbar whose
 * up arrow acts as back.
 */
package com.lanvevan.amoledwallpapers.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.lanvevan.amoledwallpapers.R;
import com.lanvevan.amoledwallpapers.utils.Constants;

import androidx.appcompat.app.AppCompatActivity;

public class AboutUsActivity extends AppCompatActivity
{
    /**
     * Not assigned anywhere in this class.
     */
    public double appVersion;
    public Toolbar toolbar;
    public TextView versionText, privacyPolicyText;

    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.activity_about_us);
        toolbar = findViewById(R.id.toolbar_about);
        toolbar.setTitle(getString(R.string.menu_about));

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        versionText = findViewById(R.id.version);
        privacyPolicyText = findViewById(R.id.privacyPolicy);

        try
        {
            // versionName is shown as it is: "1.2" shows "v1.2" and "1.10" shows "v1.10".
            versionText.setText("v" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        privacyPolicyText.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Context context = AboutUsActivity.this;
                // The policy screen opens only when a network is available; otherwise a toast asks
                // the user to check the connection.
                if (Constants.isNetworkAvailable(context))
                {
                    context.startActivity(new Intent(context, PolicyActivity.class));
                } else
                {
                    Toast.makeText(context, "Please check your internet connection", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public final boolean onOptionsItemSelected(MenuItem menuItem)
    {
        // The toolbar's up arrow is handled like the back key; the superclass still gets the event
        // afterwards.
        if (menuItem.getItemId() == android.R.id.home)
        {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
