/*
 * Holds one push or in-app message as a plain data object behind the PushMessage interface. The
 * constructor sets whether the message is local, and isRemote is always its opposite. Every other
 * value starts null or false and is filled through setters that return this, so a message can be
 * built in one chained expression.
 */
package app.push.model;

public class MessageInfo implements PushMessage {

  /**
   * Public fields can also be written directly; the getters return them unchanged, so an unset
   * field reads as null.
   */
  public String type;

  public String link;

  public String sender;

  public String content;

  public String extra;

  public String time;

  public String subtitle;

  public boolean read;

  public String messageId;

  public String title;

  public String image;

  public String url;

  public String page;

  public boolean local;

  public String buttonText;

  public String coverUrl;

  public String ext;

  /**
   * No fluent setter changes local: new MessageInfo(true) gives isLocal() true and isRemote()
   * false.
   */
  public MessageInfo(boolean local) {
    this.local = local;
  }

  @Override
  public String getButtonText() {
    return buttonText;
  }

  @Override
  public String getType() {
    return type;
  }

  @Override
  public String getSubtitle() {
    return subtitle;
  }

  @Override
  public String getTime() {
    return time;
  }

  @Override
  public boolean isRead() {
    return read;
  }

  @Override
  public String getSender() {
    return sender;
  }

  @Override
  public String getContent() {
    return content;
  }

  @Override
  public String getMessageId() {
    return messageId;
  }

  @Override
  public boolean isRemote() {
    // Derived on each call rather than stored, so it cannot drift from local.
    return !local;
  }

  @Override
  public boolean isLocal() {
    return local;
  }

  @Override
  public String getExt() {
    return ext;
  }

  /**
   * url, link, page and coverUrl are stored independently, and nothing here derives one from
   * another.
   */
  @Override
  public String getUrl() {
    return url;
  }

  @Override
  public String getImage() {
    return image;
  }

  @Override
  public String getExtra() {
    return extra;
  }

  @Override
  public String getTitle() {
    return title;
  }

  public MessageInfo setReservedCode(int code) {
    return this;
  }

  /**
   * Each setter overwrites its field and returns the same instance, so new
   * MessageInfo(false).setTitle(t).setRead(true) builds one object.
   */
  public MessageInfo setRead(boolean read) {
    this.read = read;
    return this;
  }

  public MessageInfo setType(String type) {
    this.type = type;
    return this;
  }

  public MessageInfo setLink(String link) {
    this.link = link;
    return this;
  }

  public MessageInfo setSender(String sender) {
    this.sender = sender;
    return this;
  }

  public MessageInfo setContent(String content) {
    this.content = content;
    return this;
  }

  public MessageInfo setExtra(String extra) {
    this.extra = extra;
    return this;
  }

  public MessageInfo setTime(String time) {
    this.time = time;
    return this;
  }

  public MessageInfo setSubtitle(String subtitle) {
    this.subtitle = subtitle;
    return this;
  }

  public MessageInfo setCoverUrl(String coverUrl) {
    this.coverUrl = coverUrl;
    return this;
  }

  public MessageInfo setButtonText(String buttonText) {
    this.buttonText = buttonText;
    return this;
  }

  public MessageInfo setPage(String page) {
    this.page = page;
    return this;
  }

  public MessageInfo setExt(String ext) {
    this.ext = ext;
    return this;
  }

  public MessageInfo setReservedText(String text) {
    return this;
  }

  public MessageInfo setMessageId(String messageId) {
    this.messageId = messageId;
    return this;
  }

  public MessageInfo setTitle(String title) {
    this.title = title;
    return this;
  }

  public MessageInfo setUrl(String url) {
    this.url = url;
    return this;
  }

  public MessageInfo setImage(String image) {
    this.image = image;
    return this;
  }

  public MessageInfo setReservedFlag(boolean flag) {
    return this;
  }

  @Override
  public String getPage() {
    return page;
  }

  @Override
  public String getLink() {
    return link;
  }

  @Override
  public String getCoverUrl() {
    return coverUrl;
  }
}
