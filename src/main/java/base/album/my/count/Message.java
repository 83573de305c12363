/*
 * Plain holder pairing an id and type with message text.
 */
package base.album.my.count;

final class Message {
    int id;
    String text;
    int type;

    Message(int id, String text, int type) {
        this.text = text;
        this.type = type;
        this.id = id;
    }
}
