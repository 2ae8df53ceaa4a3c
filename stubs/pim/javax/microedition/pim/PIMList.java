// Stand-in for JSR-75 PIM: see PIM.java. Only the members HandySafe calls.
package javax.microedition.pim;

import java.util.Enumeration;

public interface PIMList {
    Enumeration items() throws PIMException;

    boolean isSupportedField(int field);

    int getFieldDataType(int field);

    int maxValues(int field);

    String getFieldLabel(int field);

    boolean isSupportedArrayElement(int stringArrayField, int arrayElement);

    String getArrayElementLabel(int stringArrayField, int arrayElement);

    boolean isSupportedAttribute(int field, int attribute);

    String getAttributeLabel(int attribute);

    void close() throws PIMException;
}
