package unnamed;

public class ChoiceList extends ListContent {
}
