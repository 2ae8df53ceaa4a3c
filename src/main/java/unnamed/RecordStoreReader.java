package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotFoundException;

/** Lee los datos de un backup repartidos en varios record stores.
 */
class RecordStoreReader {
    /** Prefijo de los record stores del backup. */
    private String prefix;
    
    /** Datos leídos.*/
    private byte[] data;
    
    /** Cabecera del backup más reciente. */
    private RecordHeader header;
    
    /**
     * Nombres de todos los record stores existentes.
     */
    private Vector storeNames;
    
    RecordStoreReader(String prefix) {
        this.prefix = prefix;
        String[] names = RecordStore.listRecordStores();
        this.storeNames = (names == null) ? new Vector(1, 1) : ObjectVectors.toVector(names);
    }
    
    /**
     * Lee todos los datos del backup.
     *
     * @return los datos, o null si no hay backup
     */
    byte[] readAll() throws RecordStoreException {
        try {
            this.header = readHeader();
            if (header == null) {
                return null;
            }
        } catch (RecordStoreNotFoundException rsnfe) {
            return null;
        }
        openStores = new Hashtable();
        data = new byte[header.totalSize];
        
        try {
            int offset = 0; // offset en que se está leyendo dentro de data
            
            // copia cada registro en su lugar dentro de data.
            for (int i = 0; i < header.recordIds.length; i++) {
                RecordStore rs = openStore(header.storeNames[i]);
                byte[] temp = rs.getRecord(header.recordIds[i]);
                System.arraycopy(temp, 0, data, offset, temp.length);
                offset += temp.length;
            }
        } finally {
            closeStores();
        }
        
        return data;
    }
    
    /**
     * @return la cabecera del último backup, o null si no hay ninguno
     */
    private RecordHeader readHeader() throws RecordStoreException {
        
        String recordStoreName = findLatestMetaStore();
        if (recordStoreName == null) {
            return null;
        }
        
        RecordStore recordStore = RecordStore.openRecordStore(recordStoreName, false);
        RecordEnumeration enumeration = null;
        
        try {
            enumeration = recordStore.enumerateRecords(null, null, false);
            return RecordHeader.parse(enumeration.nextRecord());
        } finally {
            Notifier.closeQuietly(enumeration);
            Notifier.closeQuietly(recordStore);
        }
        
    }
    
    /**
     * Devuelve el nombre del record store de metadatos modificado más recientemente.
     *
     * @return el nombre, o null si no hay ninguno
     */
    private String findLatestMetaStore() throws RecordStoreException {
        Vector metaStores = new Vector(1, 1);
        
        // Obtiene los stores de metadatos.
        int size = storeNames.size();
        for (int i = 0; i < size; i++) {
            String storeName = (String) storeNames.elementAt(i);
            if (storeName.startsWith(prefix + ":" + "meta")) {
                metaStores.addElement(storeName);
            }
        }
        
        if (metaStores.size() == 0) {
            return null;
        }
        
        // Asocia a cada store su fecha de modificación y ordena.
        int metaStoresSize = metaStores.size();
        for (int i = 0; i < metaStoresSize; i++) {
            String storeName = (String) metaStores.elementAt(i);
            metaStores.removeElementAt(i);
            metaStores.insertElementAt(new StoreVersion(storeName, String.valueOf(lastModified(storeName))), i);
        }
        
        ObjectVectors.sort(metaStores);
        
        // Obtiene el item con mayor timestamp (el ultimo).
        return ((StoreVersion) metaStores.elementAt(metaStores.size() - 1)).name;
    }
    
    private long lastModified(String storeName) throws RecordStoreException {
        RecordStore store = RecordStore.openRecordStore(storeName, false);
        try {
            return store.getLastModified();
        } finally {
            Notifier.closeQuietly(store);
        }
    }
    
    /**
     * Record stores abiertos, por nombre.
     */
    private Hashtable openStores;
    private RecordStore openStore(String storeName) throws RecordStoreException {
        RecordStore store = (RecordStore) openStores.get(storeName);
        if (store == null) {
            store = RecordStore.openRecordStore(storeName, false);
            openStores.put(storeName, store);
        }
        
        return store;
    }
    
    /**
     * Cierra todos los record stores abiertos.
     */
    private void closeStores() {
        for (Enumeration e = openStores.elements(); e.hasMoreElements();) {
            RecordStore rs = (RecordStore) e.nextElement();
            Notifier.closeQuietly(rs);
        }
    }
}
