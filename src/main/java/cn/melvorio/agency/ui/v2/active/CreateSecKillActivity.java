/*
 * Screen for creating a flash-sale activity. It links a rich-text editor to bold, underline and
 * italic toggle buttons, and tapping tvText shows the editor's current content as HTML.
 */
package cn.melvorio.agency.ui.v2.active;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;

import cn.melvorio.agency.R;
import cn.melvorio.agency.databinding.ActivityCreateSeckillBinding;
import cn.melvorio.agency.ui.activity.BaseActivity;

/**
 * 创建秒杀活动
 */

public class CreateSecKillActivity extends BaseActivity {


    private ActivityCreateSeckillBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_seckill;
    }

    @Override
    public void initView(ViewDataBinding binding) {
        this.binding = (ActivityCreateSeckillBinding) binding;

        this.binding.titleBar.tvTitle.setText(getString(R.string.create_seckill));
    }

    @Override
    public void initListener() {
    }
    private Object[] placeholders = new Object[4];
    @Override
    public void initData(Bundle savedInstanceState) {
        // Each toggle button is linked to the editor, which then controls formatting of its text
        // through them.
        this.binding.editor.setBoldToggleButton(binding.tvBold);
        this.binding.editor.setUnderlineToggleButton(binding.tvUnderline);
        this.binding.editor.setItalicsToggleButton(binding.tvItalic);
        this.binding.tvText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Displays the raw HTML string in tvText instead of rendering it.
                binding.tvText.setText(binding.editor.getTextHTML());
            }
        });
    }

}
