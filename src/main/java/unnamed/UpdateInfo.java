package unnamed;

class UpdateInfo {
}
