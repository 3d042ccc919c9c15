/*
 * Either resumes the chat panel's session or switches the panel to editing, depending on the
 * session's status.
 */
package unnamed;

import calrarel.CalraRel;

class ResumeOrEditAction implements Action {
    final ChatPanel owner;

    static {
        CalraRel.classLoaded("gp");
    }

    ResumeOrEditAction(ChatPanel owner) {
        this.owner = owner;
    }

    @Override
    public void execute() {
        // Status 0 resumes the session; any other status calls edit.
        if (ChatPanel.getSession(this.owner).status == 0) {
            ChatPanel.resume(this.owner);
        } else {
            this.owner.edit();
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("gp");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
