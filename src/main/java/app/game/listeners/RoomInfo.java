package app.game.listeners;

/**
 * Plain holder for a player's uid, nickname and courtier number, with no checks.
 */
public class RoomInfo {
    public String nick, uid;
    public long num;
}
