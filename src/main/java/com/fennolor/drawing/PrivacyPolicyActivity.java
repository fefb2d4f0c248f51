/*
 * Opens the privacy policy address held in GlobalInitialization inside the layout's WebView, found
 * through view binding; the screen does nothing else.
 */
package com.fennolor.drawing;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.fennolor.drawing.databinding.ActivityPrivacyPolicyBinding;

/**
 * Shows the privacy policy page in a WebView.
 */
public class PrivacyPolicyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityPrivacyPolicyBinding binding = ActivityPrivacyPolicyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.privacyWebView.loadUrl(GlobalInitialization.privacy_policy_url);
    }
}
