package app.game.listeners;

/**
 * Plain holder for a room's code, name and time, with no checks.
 */
public class RoomInfo {
    public String code, name;
    public long time;
}
