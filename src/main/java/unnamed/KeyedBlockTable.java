/*
 * Holds a size, a byte array and a sparse set of byte rows tagged by int keys, tracking the
 * smallest and largest key. Rows are found by a linear search on key, and dataOf and rowOf give
 * package code the array and a row. One constructor builds a resampled copy of another table by
 * nearest-neighbour sampling in 16.16 fixed point. It keeps only the output rows whose source row
 * exists.
 */
package unnamed;

import java.util.Vector;

class KeyedBlockTable {
    private int size;
    private byte[] data;
    /**
     * Parallel to keys: rows[i] belongs to keys[i].
     */
    byte[][] rows;
    int[] keys;
    private boolean flag;
    int minKey;
    int maxKey;

    public KeyedBlockTable(int size, byte[] data, Vector keyList, Vector rowList, boolean flag) {
        super();
        this.size = size;
        this.data = data;
        this.flag = flag;
        this.setEntries(keyList, rowList);
    }

    /**
     * Expects keyList to hold Integer and rowList to hold byte[], with rowList at least as long;
     * an empty list leaves minKey and maxKey at zero.
     */
    private void setEntries(Vector keyList, Vector rowList) {
        this.keys = new int[keyList.size()];
        this.rows = new byte[this.keys.length][];
        int i;
        for(i = 0; i < this.keys.length; ++i) {
            this.keys[i] = (((Integer)keyList.elementAt(i))).intValue();
            this.rows[i] = (byte[])rowList.elementAt(i);
        }

        if(this.keys.length == 0) {
            return;
        }

        this.minKey = this.keys[0];
        this.maxKey = this.keys[0];
        for(i = 1; i < this.keys.length; ++i) {
            this.minKey = Math.min(this.minKey, this.keys[i]);
            this.maxKey = Math.max(this.maxKey, this.keys[i]);
        }
    }

    public KeyedBlockTable(int size, byte[] data) {
        super();
        this.size = size;
        this.data = data;
        this.keys = new int[0];
    }

    // Resamples the source rows; steps are 16.16 fixed-point source increments.
    public KeyedBlockTable(int size, byte[] data, KeyedBlockTable source, int stepX, int stepY, int width, int height) {
        super();
        this.size = size;
        this.data = data;
        if(source.keys.length == 0) {
            this.keys = source.keys;
            return;
        }

        Vector newKeys = new Vector();
        Vector newRows = new Vector();
        // Starting half a step in samples at step centres: stepX 0x20000 starts srcX at 0x10000,
        // so source columns 1, 3, 5 and so on are read.
        int srcX = stepX / 2;
        int srcY = stepY / 2;
        int row;
        for(row = 0; row < height; ++row) {
            int sourceKey = srcY >> 16;
            int sourceIndex = -1;
            int i;
            for(i = 0; i < source.keys.length; ++i) {
                if(source.keys[i] == sourceKey) {
                    sourceIndex = i;
                    break;
                }
            }

            if(sourceIndex != -1) {
                byte[] scaledRow = new byte[width];
                for(i = 0; i < width; ++i) {
                    scaledRow[i] = source.rows[sourceIndex][srcX >> 16];
                    srcX += stepX;
                }

                // Output keys are output row indices, so a source row missing at a sampled key
                // leaves a gap.
                newKeys.addElement(new Integer(row));
                newRows.addElement(scaledRow);
            }

            srcY += stepY;
            srcX = stepX / 2;
        }

        this.setEntries(newKeys, newRows);
    }

    public int getSize() {
        return this.size;
    }

    private byte[] getRow(int key) {
        int i;
        for(i = 0; i < this.keys.length; ++i) {
            if(this.keys[i] == key) {
                return this.rows[i];
            }
        }

        // Null when no row has this key.
        return null;
    }

    private byte[] getData() {
        return this.data;
    }

    static byte[] dataOf(KeyedBlockTable table) {
        return table.getData();
    }

    static byte[] rowOf(KeyedBlockTable table, int key) {
        return table.getRow(key);
    }
}
