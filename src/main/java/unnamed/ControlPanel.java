/*
 * Panel that stacks a control bar, a hosted list view and a status bar in a grid layout of 2. With
 * overlay set, the panel, bar and list are activated, the panel's opacity is set to 255 and the
 * list gets interval 65.
 */
package unnamed;

class ControlPanel extends Container
{
	SecureTextBuffer controls;
	EntryList listView;
	StatusBar textInput;
	private final PanelHost host;
	
	public ControlPanel(PanelHost host,final boolean overlay)
	{
		super(new GroupPanel(true));
		this.host = host;
		
		Container mainPanel = new Container(new GridLayout(2));
		mainPanel.addChild(controls = new ControlBar());
		mainPanel.addChild(listView = new HostedListView(this, host));
		if(overlay) {
			setActive(true);
			getStyle().setOpacity(255);
			controls.setActive(true);
			listView.setActive(true);
			listView.setInterval(65L);
		}
		controls.getStyle().setBorder(0, 0);
		controls.getStyle().setBorder(2, 0);
		listView.getStyle().setBorder(0, 0);
		mainPanel.addChild(textInput = new StatusBar(true));
		addChild(mainPanel);
	}

	/**
	 * Enabling passes to the bar and list, not the status bar.
	 */
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		controls.setEnabled(enabled);
		listView.setEnabled(enabled);
	}

	/**
	 * Null while controls is null, otherwise the host's view.
	 */
	public BaseFrame getView()
	{
		return controls == null ? null : host.getView();
	}

	/**
	 * Null while controls is null, otherwise the host's parent panel.
	 */
	public Container getParentPanel()
	{
		return controls == null ? null : host.getParentPanel();
	}
}
