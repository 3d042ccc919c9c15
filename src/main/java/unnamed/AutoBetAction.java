package unnamed;

import calrarel.CalraRel;

// Lớp này định nghĩa một hành động tự động đặt cược cho những người chơi chưa được đặt cược
final class AutoBetAction implements Action2 {

    // Đối tượng bàn chơi, nơi chứa danh sách người chơi và logic cược
    private GameTable table;

    static {
        CalraRel.classLoaded("ou");
    }

    // Constructor nhận vào đối tượng bàn chơi
    AutoBetAction(GameTable table) {
        // run reads the table at call time. Seat visibility goes through seatTones[playerIdx], and
        // autoBet gets the player's id, not the list index.
        this.table = table;
    }

    // Phương thức chính: Được gọi khi hành động này được thực thi
    public void execute() {
        // Duyệt qua tất cả người chơi trong danh sách người chơi trên bàn
        for (int playerIdx = 0; playerIdx < TableScreen.players.size(); ++playerIdx) {

            // Lấy thông tin người chơi thứ i
            PlayerInfo2 player = (PlayerInfo2) TableScreen.players.elementAt(playerIdx);

            // Kiểm tra điều kiện để đặt cược tự động cho người chơi:
            // - Người chơi không phải trống ghế (position != -1)
            // - Người chơi không phải là chủ bàn
            // - Vị trí hiển thị trên bàn có x > 0
            // - Người chơi này chưa có hành động (getActions trả về -1)
            if (player.id != -1 && player.id != table.ownerId &&
                    table.seatCards[TableScreen.seatTones[playerIdx]].count > 0 &&
                    GameTable.getHands(table)[playerIdx][0] == -1) {
                
                // Gọi lệnh của bàn chơi để đặt cược tự động cho người chơi
                table.placeBet(player.id);
            }
        }
    }
    /**
     * Repeats the load report made by the static block.
     */
    public static void staticClinitSuperClone() {
       calrarel.CalraRel.classLoaded("ou");
    }
    public static void staticSuperCleaningRoutine() {
    }
}
