package unnamed;

public interface ItemListener {
    
    // Se llama cuando el tamaño del item ha cambiado.
    public void onSize(int width, int height);
}
