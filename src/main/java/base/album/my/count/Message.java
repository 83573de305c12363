package base.album.my.count;

final class Message {
    int id;
    String text;
    int type;

    /**
     * Argument order is id, text, type, which differs from the assignment order.
     */
    Message(int id, String text, int types) {
        this.text = text;
        this.type = types;
        this.id = id;
    }
}
