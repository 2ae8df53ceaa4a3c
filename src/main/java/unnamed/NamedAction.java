package unnamed;

public abstract class NamedAction extends ApiRequest {
}
