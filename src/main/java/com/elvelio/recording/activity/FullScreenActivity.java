/*
 * Shows the "content" extra full screen in a plain Activity built with view binding. A null or
 * empty value becomes empty text, and tapping the text closes the screen.
 */
package com.elvelio.recording.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.elvelio.recording.databinding.ActivityFullScreenBinding;

/*全屏*/
public class FullScreenActivity extends Activity {

    public ActivityFullScreenBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFullScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String content = getIntent().getStringExtra("content");
        getIntent().getStringExtra("lOrR");
        binding.tvContent.setText(TextUtils.isEmpty(content) ? "" : content);
        binding.tvContent.setOnClickListener(v -> finish());
    }

}
