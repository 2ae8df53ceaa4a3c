/*
 * Holds in final fields a source type and an action key together with the target type they map to.
 */
package unnamed;

class ActionMapping {

    public final Class sourceType;

    public final ActionKey action;

    public final Class targetType;

    public ActionMapping(Class sourceType, ActionKey action, Class targetType) {
        this.sourceType = sourceType;
        this.action = action;
        this.targetType = targetType;
    }
}
