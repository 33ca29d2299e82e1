/*
 * Customer service screen: it wires the back button and four contact entries to
 * CustomerServiceClickListener, told apart by the indexes 0 to 4, and shows a fixed contact number
 * in tvQQ.
 */
package com.elvelio.recording.activity;

import com.elvelio.recording.base.BaseActivity;
import com.elvelio.recording.databinding.ActivityCustomerServiceBinding;

import app.listener.CustomerServiceClickListener;

/*客服*/
public class CustomerServiceActivity extends BaseActivity<ActivityCustomerServiceBinding> {
    public static final int DEFAULT_INDEX = 0;

    @Override
    public void initView() {
        mBinding.ivBack.setOnClickListener(new CustomerServiceClickListener(this, 0));
        mBinding.tvQQ.setText("123456789");
        mBinding.gotoQQ.setOnClickListener(new CustomerServiceClickListener(this, 1));
        mBinding.gotoPhone.setOnClickListener(new CustomerServiceClickListener(this, 2));
        mBinding.flGzh.setOnClickListener(new CustomerServiceClickListener(this, 3));
        mBinding.flGsgw.setOnClickListener(new CustomerServiceClickListener(this, 4));
    }
}
