/*
 * Shows the agency's deposit status from Constant.baseAgencyInfo. A positive bail shows a coloured
 * image with the pay and expiry dates; otherwise a grey image and an expiry notice appear. Tapping
 * the phone text opens the dialer with that number.
 */
package cn.melvorio.agency.ui.activity;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import cn.melvorio.agency.R;
import cn.melvorio.agency.databinding.DepositBinding;
import cn.melvorio.agency.model.Constant;
import cn.melvorio.agency.util.DateUtils;

/**
 * 保证金
 */
public class DepositActivity extends BaseActivity {
    private DepositBinding binding;
    @Override
    public int getLayoutId() {
        return R.layout.activity_deposit;
    }

    @Override
    public void initView(ViewDataBinding view) {
        binding=(DepositBinding)view;
        binding.titleBar.tvTitle.setText(getString(R.string.agency_deposit));
    }

    @Override
    public void initListener() {
        binding.tvPhone.setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A bail of zero or below counts as no valid deposit. Both dates use the pattern
        // yyyy年MM月dd日.
        if(Constant.baseAgencyInfo.bail>0){
            binding.ivImage.setImageResource(R.drawable.deposite_icon_bg);
            binding.tvInfo.setText("缴纳时间:"+ DateUtils.formatTime(Constant.baseAgencyInfo.bailPayTime,"yyyy年MM月dd日")+"\n到期时间:"+DateUtils.formatTime(Constant.baseAgencyInfo.bailExpireTime,"yyyy年MM月dd日"));
        }else {
            binding.ivImage.setImageResource(R.drawable.deposite_icon_grey_bg);
            binding.tvInfo.setText("保证金已到期，无法使用系统功能\n续费请联系客户中心电话");
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId())
        {
            case R.id.tv_phone:
                // ACTION_DIAL only fills tvPhone's text into the dialer; the user still places the
                // call.
                Intent dialIntent =  new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+binding.tvPhone.getText().toString()));
                dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(dialIntent);
                break;
        }
    }
}
