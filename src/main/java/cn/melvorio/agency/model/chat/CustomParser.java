/*
 * Turns an attachment string into a message attachment. The string is read as a JSON object: its
 * integer "type" picks the target class, and its "data" string is parsed into that class through
 * JsonUtils.
 */
package cn.melvorio.agency.model.chat;

import cn.melvorio.agency.util.JsonUtils;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

import org.json.JSONObject;

/**
 * <p/>
 * 讯息附件解析器
 */
public class CustomParser implements MsgAttachmentParser {
    public static final int giftAttach = 1;
    public static final int systemMsgAttach = 2;
    public static final int chatroomMsgAttach = 3;

    @Override
    public MsgAttachment parse(String s) {
        MsgAttachment attachment = null;
        try {
            JSONObject object = new JSONObject(s);
            int type = object.getInt("type");
            String data = object.getString("data");
            switch (type) {
                case giftAttach:
                    return JsonUtils.parseObject(data, GiftAttachment.class);
                case systemMsgAttach:
                    return JsonUtils.parseObject(data, SysAttachment.class);
                case chatroomMsgAttach:
                    return null;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return attachment;
    }
}
