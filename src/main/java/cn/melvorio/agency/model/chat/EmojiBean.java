package cn.melvorio.agency.model.chat;

/**
 * An emoji of the chat panel: its icon resource and the text it stands for.
 */
public class EmojiBean {
    public int icon;
    public String emoji;

    public EmojiBean(int icon, String emoji) {
        this.icon = icon;
        this.emoji = emoji;
    }
}
