package unnamed;

public class PanelModel {
}
