package unnamed;

/** Se usa para regresar un resultado de alguna función asíncrona. */
public interface ResultCallback {
    
    void onResult(Object res);
}
