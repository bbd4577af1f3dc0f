/*
 * Names three relations a view can have: parent, obstruction and underlying.
 */
package view;

public enum ViewRelation {
    
    PARENT_VIEW,
    
    OBSTRUCTION_VIEW,
    
    UNDERLYING_VIEW;
}
