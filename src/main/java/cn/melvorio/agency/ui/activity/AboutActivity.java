/*
 * Shows the about screen, which puts the app version name in a text view and handles taps on its
 * rows in the shared onClick. initView stores the cast binding, so it must run before initListener
 * and initData, which both dereference it. The version row passes true to the inherited UpdateAPP,
 * the comment row opens a web page through an implicit view intent, and the feedback row opens
 * FeedBackActivity.
 */
package cn.melvorio.agency.ui.activity;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import cn.melvorio.agency.R;
import cn.melvorio.agency.databinding.ActivityAboutBinding;
import cn.melvorio.agency.util.StringUtils;

public class AboutActivity extends BaseActivity {

    private ActivityAboutBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initView(ViewDataBinding binding) {
        // The base class hands over a generic binding, and the cast only succeeds because
        // getLayoutId names the layout that generates ActivityAboutBinding.
        this.binding = (ActivityAboutBinding) binding;
        this.binding.titleBar.tvTitle.setText(getString(R.string.about));
    }

    @Override
    public void initListener() {
        binding.rlComment.setOnClickListener(this);
        binding.rlFeedback.setOnClickListener(this);
        binding.rlProblem.setOnClickListener(this);
        binding.rlVersion.setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.tvVersion.setText(StringUtils.getVersionName(this));
    }

    @Override
    public void onClick(View v) {
        // The superclass handler runs first, for every click, before the row-specific cases below.
        super.onClick(v);
        switch (v.getId()){
            case R.id.rl_version:
                UpdateAPP(true);
                break;
            case R.id.rl_comment:
                // A bare ACTION_VIEW intent with a web URI lets the system choose which installed
                // app opens the page.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse("https://www.homepage.example");
                intent.setData(content_url);
                startActivity(intent);
                break;
            case R.id.rl_feedback:
                goActivity(FeedBackActivity.class);
                break;
        }
    }
}
