package unnamed;

public interface ItemListener {
    
    // Se llama cuando cambia el elemento seleccionado (anterior, nuevo).
    public void onEventAndRefresh(int previous, int index);
}
