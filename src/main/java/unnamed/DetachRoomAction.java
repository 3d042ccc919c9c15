package unnamed;

import calrarel.CalraRel;

/**
 * Returns to the guild panel's parent screen, then drops the panel's reference to it.
 */
final class DetachRoomAction implements Action2 {
  private GuildPanel room;

  static {
    CalraRel.classLoaded("ph");
  }

  DetachRoomAction(final GuildPanel room) {
    this.room = room;
  }

  public final void execute() {
    this.room.parent.onEnter();
    // Cleared only after onEnter, because onEnter is reached through this same reference.
    this.room.parent = null;
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("ph");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
