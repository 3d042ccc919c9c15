/*
 * Rebuilds the shared AppController.pathText from the row's parts. It joins the parts in order and
 * drops the last character of the final part. If the row has an entry, it then appends a space,
 * '#', character code 27, the entry path and '#'.
 */
package unnamed;

import calrarel.CalraRel;

// Builds the path text from the row's parts
class BuildPathAction implements Action {
    final EntryListScreen owner; private final ListRow path;
    static {
        CalraRel.classLoaded("ck");
    }
    BuildPathAction(EntryListScreen owner, ListRow path) {
        this.owner = owner;
        this.path = path;
    }
    public void execute() {
        // With null or empty parts, pathText is left as it was before the call.
        if (path.parts != null && path.parts.length > 0) {
            // Reset first because every following step appends with +=.
            AppController.pathText = "";
            
            // For parts {"a/", "b/"}, the loop adds "a/" and the last step adds "b", giving "a/b".
            for (int i = 0; i < path.parts.length-1; i++) {
                AppController.pathText += path.parts[i];
            }
            // The last part is added without its final character
            AppController.pathText += 
                    path.parts[path.parts.length-1].substring(0,
                    path.parts[path.parts.length-1].length()-1);
            if (path.getEntry() != null) {
                AppController.pathText += String.valueOf(
                    " #" + ((char)27) + path.getEntry().path + "#"); 
            }
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ck");
    }

    public static void staticSuperCleaningRoutine() {}
}
