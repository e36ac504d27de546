package cn.melvorio.agency.service;

import android.content.BroadcastReceiver;

/**
 * 微信支付结果广播接收类
 */
public abstract class WechatPayCast extends BroadcastReceiver {

}
