/*
 * Read-only view of a push message: getters only. isRemote and isLocal are separate flags, and the
 * interface does not tie them to each other.
 */
package app.push.model;

/**
 * A push message as the app reads it.
 */
public interface PushMessage {

  String getButtonText();

  String getType();

  String getSubtitle();

  String getTime();

  boolean isRead();

  String getSender();

  String getContent();

  String getMessageId();

  boolean isRemote();

  boolean isLocal();

  String getExt();

  String getUrl();

  String getImage();

  String getExtra();

  String getTitle();

  String getPage();

  String getLink();

  String getCoverUrl();
}
